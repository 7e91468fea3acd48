/*
 * Serializable status record for one adapter, combining where it runs (node, scenario identifier
 * and name, running instance) with what it is (reference, name, description, type, inbound flag)
 * and how it stands (numeric state, last error). Values are set either all at once by the full
 * constructor or one by one through setters after the empty constructor; nothing is validated or
 * derived.
 */
package emds.epi.decl.server.communicationengine.data;

import emds.epi.decl.basedata.ScenarioIdentifier;

import java.io.Serializable;

/**
 * Status information about an adapter.
 */
public class AdapterInfo implements Serializable {
  /**
   * Fixed serialization id; altering it breaks deserialization of instances serialized before.
   */
  private static final long serialVersionUID = 1L;
  // identifier for the corresponding scenario
  private ScenarioIdentifier scenarioID;
  // id of the node the adapter is running on
  private String nodeId;
  // name of the scenario the adapter is running
  private String scenarioName;
  // reference-name of the adapter
  private String reference;
  // simple adaptername
  private String adapterName;
  // adapter-description
  private String description;
  // adaptertype
  private String adapterType;
  // state of adapter
  private int adapterState;
  // last error, which occured in adapter
  private String lastError;
  // running instance
  private String runningInstance;
  // whether the adapter is an inbound channel
  private boolean inboundChannel;

  /**
   * Leaves every reference null, adapterState 0 and inboundChannel false until setters fill them
   * in.
   */
  public AdapterInfo() {
  }

  /**
   * Argument order differs from field order: nodeId comes before scenarioID, and inbound before
   * runninginstance. Eight of the parameters are Strings, so swapping two of them still compiles
   * and silently stores values in the wrong fields.
   */
  public AdapterInfo(String nodeId, ScenarioIdentifier scenarioID, String scenarioName, String reference,
      String adapterName, String description, String adapterType, int adapterState, String lastError, boolean inbound,
      String runninginstance) {
	this.nodeId = nodeId;
	this.scenarioName = scenarioName;
	this.scenarioID = scenarioID;
	this.reference = reference;
	this.adapterName = adapterName;
	this.description = description;
	this.adapterType = adapterType;
	this.adapterState = adapterState;
	this.lastError = lastError;
	this.inboundChannel = inbound;
	this.runningInstance = runninginstance;
  }

  public ScenarioIdentifier getScenarioID() {
	return scenarioID;
  }

  public void setScenarioID(ScenarioIdentifier scenarioID) {
	this.scenarioID = scenarioID;
  }

  public String getScenarioName() {
	return scenarioName;
  }

  public void setScenarioName(String scenarioName) {
	this.scenarioName = scenarioName;
  }

  public String getReference() {
	return reference;
  }

  public void setReference(String reference) {
	this.reference = reference;
  }

  public String getAdapterName() {
	return adapterName;
  }

  public void setAdapterName(String adapterName) {
	this.adapterName = adapterName;
  }

  public String getDescription() {
	return description;
  }

  public void setDescription(String description) {
	this.description = description;
  }

  public String getAdapterType() {
	return adapterType;
  }

  public void setAdapterType(String adapterType) {
	this.adapterType = adapterType;
  }

  /**
   * Returns the int exactly as stored; no range check or mapping of state values is applied here.
   */
  public int getAdapterState() {
	return adapterState;
  }

  public void setAdapterState(int adapterState) {
	this.adapterState = adapterState;
  }

  public String getLastError() {
	return lastError;
  }

  /**
   * May be null, for example after the empty constructor or when null was passed.
   */
  public void setLastError(String lastError) {
	this.lastError = lastError;
  }

  public String getNodeId() {
	return nodeId;
  }

  public void setNodeId(String nodeId) {
	this.nodeId = nodeId;
  }

  public boolean isInboundChannel() {
	return inboundChannel;
  }

  public void setInboundChannel(boolean inboundChannel) {
	this.inboundChannel = inboundChannel;
  }

  public String getRunningInstance() {
	return runningInstance;
  }

  public void setRunningInstance(String runningInstance) {
	this.runningInstance = runningInstance;
  }

}
