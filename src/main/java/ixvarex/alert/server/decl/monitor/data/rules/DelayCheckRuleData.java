/*
 * Rule settings for a delay check: a delay string plus constraint and event variables, with copy()
 * producing a copy whose variables are separate objects.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

public class DelayCheckRuleData extends RuleData {
	private static final long serialVersionUID = 1L;
	
	public static final String NAME = "DelayCheckRule";
	
	private String delay;
	private RuleVariableData constraint;
	private RuleVariableData event;
	
	
	public DelayCheckRuleData(){
		this.ruleType = NAME;
	}
	
	/**
	 * Copy-Konstruktor.
	 * @param toCopy
	 */
	private DelayCheckRuleData(DelayCheckRuleData toCopy) {
		super(toCopy);
		this.delay = toCopy.delay;
		// Null stays null; otherwise each variable is cloned, so editing the copy's variables
		// cannot change the original's.
		this.constraint = toCopy.constraint == null ? null : new RuleVariableData(toCopy.constraint);
		this.event = toCopy.event == null ? null : new RuleVariableData(toCopy.event);
	}

	
	@Override
	public RuleData copy(){
		// Overrides copy() so copying through a RuleData reference still yields a
		// DelayCheckRuleData.
		return new DelayCheckRuleData(this);
	}

	
	public String getDelay() {
		return delay;
	}
	public void setDelay(String delay) {
		this.delay = delay;
	}
	
	public RuleVariableData getEvent() {
		return event;
	}

	public void setEvent(RuleVariableData event) {
		this.event = event;
	}
	
	public RuleVariableData getConstraint() {
		return constraint;
	}
	public void setConstraint(RuleVariableData constraint) {
		this.constraint = constraint;
	}
	
}
