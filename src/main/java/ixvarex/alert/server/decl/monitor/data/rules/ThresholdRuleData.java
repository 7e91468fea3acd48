/*
 * Rule settings testing one variable against two thresholds with a direction flag; copy() clones
 * the variable and reuses the RuleData copy constructor for the inherited fields.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

public class ThresholdRuleData extends RuleData {
	private static final long serialVersionUID = 1L;
	
	public static final String NAME = "ThresholdRule";
	
	private RuleVariableData variable;
	private String threshold1;
	private String threshold2;
	private boolean compareLower;

	
	public ThresholdRuleData(){
		// Sets the inherited ruleType to "ThresholdRule", which RuleData.toString prints before
		// the ident.
		this.ruleType = NAME;
	}
	
	/**
	 * Copy-Konstruktor
	 * @param toCopy
	 */
	private ThresholdRuleData(ThresholdRuleData toCopy) {
		super(toCopy);
		// A null variable stays null; otherwise it is cloned, so the copy and the original do not
		// share one object.
		this.variable = toCopy.variable == null ? null : new RuleVariableData(toCopy.variable);
		
		this.threshold1 = toCopy.threshold1;
		this.threshold2 = toCopy.threshold2;
		this.compareLower = toCopy.compareLower;
	}

	@Override
	public RuleData copy() {
		// Keeps the runtime type when the rule is copied through a RuleData reference.
		return new ThresholdRuleData(this);
	}
	
	public String getThreshold1() {
		return threshold1;
	}
	public void setThreshold1(String threshold1) {
		this.threshold1 = threshold1;
	}
	public String getThreshold2() {
		return threshold2;
	}
	public void setThreshold2(String threshold2) {
		this.threshold2 = threshold2;
	}

	public boolean isCompareLower() {
		return compareLower;
	}

	public void setCompareLower(boolean compareLower) {
		this.compareLower = compareLower;
	}

	public RuleVariableData getVariable() {
		return variable;
	}

	public void setVariable(RuleVariableData variable) {
		this.variable = variable;
	}
	
	

}
