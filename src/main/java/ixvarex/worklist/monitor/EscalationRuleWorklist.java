package ixvarex.worklist.monitor;

import java.io.Serializable;

/**
 * Serializable escalation rule. Only the validating constructor checks expirationTime; the setters
 * store any value.
 */
public class EscalationRuleWorklist implements Serializable {

	private static final long serialVersionUID = -7265382435916362568L;
	/**
	 * Type constants for setType; setType itself accepts any string.
	 */
	public static final String TYPE_ABORT = "ABORT";
	public static final String TYPE_EMAIL = "EMAIL";
	public static final String TYPE_DELEGATE = "DELEGATE";
	private int expirationTime;
	private TimeUnitWorklist unit;
	private String identifier;
	private String type;
	private String delegate;
	private String receiver;
	public EscalationRuleWorklist(String id,int expirationTime,TimeUnitWorklist unit) throws Exception {
		// Zero is rejected as well as negatives, so a rule built here has an expirationTime of at
		// least 1.
		if(expirationTime<1){
			throw new Exception("Time negative");
		}
		
		
		this.expirationTime = expirationTime;
		this.unit = unit;
		this.identifier = id;
	}
	/**
	 * Skips validation and leaves expirationTime at 0 and all references null.
	 */
	public EscalationRuleWorklist(){
		
	}
	/**
	 * @return the expirationTime
	 */
	public int getExpirationTime() {
		return expirationTime;
	}
	/**
	 * @param expirationTime the expirationTime to set
	 */
	public void setExpirationTime(int expirationTime) {
		this.expirationTime = expirationTime;
	}
	/**
	 * @return the unit
	 */
	public TimeUnitWorklist getUnit() {
		return unit;
	}
	/**
	 * @param unit the unit to set
	 */
	public void setUnit(TimeUnitWorklist unit) {
		this.unit = unit;
	}
	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}
	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the delegate
	 */
	public String getDelegate() {
		return delegate;
	}
	/**
	 * @param delegate the delegate to set
	 */
	public void setDelegate(String delegate) {
		this.delegate = delegate;
	}
	/**
	 * @return the receiver
	 */
	public String getReceiver() {
		return receiver;
	}
	/**
	 * @param receiver the receiver to set
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	
	
}
