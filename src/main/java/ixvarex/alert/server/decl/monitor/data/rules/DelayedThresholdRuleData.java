/*
 * Rule settings comparing one variable against a threshold, with a direction flag and a delay;
 * copy() duplicates the inherited fields through the RuleData copy constructor and clones the
 * variable.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

public class DelayedThresholdRuleData extends RuleData {
	private static final long serialVersionUID = 1L;
	
	public static final String NAME = "DelayedThresholdRule";
	
	private RuleVariableData variable;
	private String threshold;
	private boolean compareLower;
	private String delay;

	public DelayedThresholdRuleData(){
		this.ruleType = NAME;
	}
	
	
	/**
	 * Copy-Konstruktor
	 * @param toCopy
	 */
	private DelayedThresholdRuleData(DelayedThresholdRuleData toCopy){
		super(toCopy);
		// Cloned rather than shared, so the copy's variable can be edited on its own; a null
		// variable stays null.
		this.variable = toCopy.variable == null ? null : new RuleVariableData(toCopy.variable);
		
		this.threshold = toCopy.threshold;
		this.compareLower = toCopy.compareLower;
		this.delay = toCopy.delay;
	}
	
	@Override
	public RuleData copy(){
		// Overrides copy() so the result keeps the DelayedThresholdRuleData type and its extra
		// fields.
		return new DelayedThresholdRuleData(this);
	}
	
	public String getThreshold() {
		return threshold;
	}
	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

	public boolean isCompareLower() {
		return compareLower;
	}

	public void setCompareLower(boolean compareLower) {
		this.compareLower = compareLower;
	}

	public String getDelay() {
		return delay;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}


	public RuleVariableData getVariable() {
		return variable;
	}


	public void setVariable(RuleVariableData variable) {
		this.variable = variable;
	}
	
	
}
