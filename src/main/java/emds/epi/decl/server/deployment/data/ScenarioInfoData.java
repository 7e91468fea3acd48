/*
 * Holds the main facts about one deployed scenario for JSON output: its identity, node,
 * descriptive text, deployment and modification times, user, version, groups and several runtime
 * status flags. Four int states (persistent subscription, signal, timer and inbound channel) feed
 * hasSuspensions, which compares each of them against STATE_ACTIVE. Identity for equals and
 * hashCode rests on scenarioID alone, so the other fields can change without affecting membership
 * in a set or map.
 */
package emds.epi.decl.server.deployment.data;

import emds.epi.decl.basedata.ScenarioIdentifier;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
  * Bean with the most important data of a scenario to make them available for JSON
 */

public class ScenarioInfoData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public enum Fieldname {
		FIELDNAME_DESCRIPTION;
	}
	

	private ScenarioIdentifier scenarioID;
	private String nodeId;
	private String name;
	private String description;
	private Date deployedAt;
	private Date modifiedAt;
	private String userID; 
	private String userName;
	private boolean active;
	private String versionTag;
	private String comment;
	private List<ScenarioGroupData> groups;
	/**
	 * The only state value that hasSuspensions treats as running. The int default 0 counts as not
	 * running, so a freshly built object reports suspensions until all four states are set to 1.
	 */
	private static final int STATE_ACTIVE = 1;
	
	
	// statuses

	/** Initially no state known */
	private int persistentSubcription;
	/** Initially no state known */
	private int signalState;
	/** Initially no state known */
	private int timerState;
	/** Initially no state known */
	private int inboundChannelState;
	private boolean isDeployOpPending;
	private String runtimeStateInfo;  // can be empty
	private String deploymentMessage;
	
	private boolean errorOnStartup;
	
	public ScenarioIdentifier getScenarioID() {
		return scenarioID;
	}
	public void setScenarioID(ScenarioIdentifier scenarioId) {
		this.scenarioID =  scenarioId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Date getDeployedAt() {
		return deployedAt;
	}
	public void setDeployedAt(Date deployedAt) {
		this.deployedAt = deployedAt;
	}
	public Date getModifiedAt() {
		return modifiedAt;
	}
	public void setModifiedAt(Date modifiedAt) {
		this.modifiedAt = modifiedAt;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}	
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	
	
	/**
	 * Returns true as soon as any of the four states differs from STATE_ACTIVE. For example,
	 * signal, timer and inbound at 1 with persistentSubcription at 0 gives true; only all four at
	 * 1 gives false.
	 */
	public boolean hasSuspensions(){
		if (signalState != STATE_ACTIVE || inboundChannelState != STATE_ACTIVE || timerState != STATE_ACTIVE || persistentSubcription != STATE_ACTIVE){
			return true;
		}
		return false;
	}
	
	/**
	 * Compares scenarioID alone, so two entries for the same scenario with a different nodeId,
	 * versionTag or state count as equal. Equality then rests on ScenarioIdentifier.equals, and
	 * the other object's scenarioID must be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof  ScenarioInfoData){
			ScenarioInfoData obj = (ScenarioInfoData) o;
			if (obj.getScenarioID().equals(scenarioID) ){
				return true;
			}
		}
		return false;
	}
	public String getVersionTag() {
		return versionTag;
	}
	public void setVersionTag(String versionTag) {
		this.versionTag = versionTag;
	}
	/**
	 * Matches equals by hashing only scenarioID. The field is dereferenced directly, so scenarioID
	 * must be set before the object is hashed.
	 */
	@Override
	public int hashCode() {
		return scenarioID.hashCode();
	}
	public String getNodeId() {
		return nodeId;
	}
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public int getPersistentSubcription() {
		return persistentSubcription;
	}
	public void setPersistentSubcription(int persistentSubcription) {
		this.persistentSubcription = persistentSubcription;
	}
	public int getSignalState() {
		return signalState;
	}
	public void setSignalState(int signalState) {
		this.signalState = signalState;
	}
	public int getTimerState() {
		return timerState;
	}
	public void setTimerState(int timerState) {
		this.timerState = timerState;
	}
	public int getInboundChannelState() {
		return inboundChannelState;
	}
	public void setInboundChannelState(int inboundChannelState) {
		this.inboundChannelState = inboundChannelState;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getRuntimeStateInfo() {
		return runtimeStateInfo;
	}
	public void setRuntimeStateInfo(String runtimeStateInfo) {
		this.runtimeStateInfo = runtimeStateInfo;
	}
	public boolean isErrorOnStartup() {
		return errorOnStartup;
	}
	public void setErrorOnStartup(boolean errorOnStartup) {
		this.errorOnStartup = errorOnStartup;
	}
	public List<ScenarioGroupData> getGroups() {
		return groups;
	}
	/**
	 * Stores the given list itself, so later changes the caller makes to that list show through
	 * getGroups.
	 */
	public void setGroups(List<ScenarioGroupData> groups) {
		this.groups = groups;
	}
	public boolean isDeployOpPending() {
		return isDeployOpPending;
	}
	public void setDeployOpPending(boolean isDeployOpPending) {
		this.isDeployOpPending = isDeployOpPending;
	}
	public String getDeploymentMessage() {
		return deploymentMessage;
	}
	public void setDeploymentMessage(String deploymentMessage) {
		this.deploymentMessage = deploymentMessage;
	}
	
	
	
	


}
