package ixvarex.worklist.monitor;

import java.io.Serializable;

public class HandlingPermissionWorklist implements Serializable {

	private static final long serialVersionUID = -3545110656775953090L;
	/**
	 * Names the true value of mode.
	 */
	public static final boolean INCLUDE_TYPE=true;
	private boolean mode;
	private String identifier;
	private String credentialID;
	private String workListEntryTypeID;
	/**
	 * Stores all four values as given, with no null checks.
	 */
	public HandlingPermissionWorklist(boolean mode,String identifier, String credentialID, String workListEntryTypeID) {
		this.mode = mode;
		this.identifier = identifier;
		this.credentialID = credentialID;
		this.workListEntryTypeID = workListEntryTypeID;
	}
	/**
	 * Leaves mode false and all strings null.
	 */
	public HandlingPermissionWorklist(){
		
	}
	/**
	 * @return the mode
	 */
	public boolean getMode() {
		return mode;
	}
	/**
	 * @param mode the mode to set
	 */
	public void setMode(boolean mode) {
		this.mode = mode;
	}
	/**
	 * @return the credentialID
	 */
	public String getCredentialID() {
		return credentialID;
	}
	/**
	 * @param credentialID the credentialID to set
	 */
	public void setCredentialID(String credentialID) {
		this.credentialID = credentialID;
	}
	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}
	/**
	 * @return the type
	 */
	public String getWorkListEntryTypeID() {
		return workListEntryTypeID;
	}
	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	/**
	 * @param type the type to set
	 */
	public void setWorkListEntryTypeID(String type) {
		this.workListEntryTypeID = type;
	}

}
