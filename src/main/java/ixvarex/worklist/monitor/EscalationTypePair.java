package ixvarex.worklist.monitor;

import java.io.Serializable;

/**
 * Links a worklist type to an escalation rule. Either may be null; nothing is checked.
 */
public class EscalationTypePair implements Serializable {

	private static final long serialVersionUID = 2798793680896839729L;
	private EscalationRuleWorklist escalation;
	private TypeWorklist type;
	public EscalationTypePair(){}
	
	/**
	 * Takes the type first and the escalation second, and assigns both through the setters.
	 */
	public EscalationTypePair(TypeWorklist type, EscalationRuleWorklist escalation){
		this.setType(type);
		this.setEscalation(escalation);
	}

	/**
	 * @return the escalation
	 */
	public EscalationRuleWorklist getEscalation() {
		return escalation;
	}

	/**
	 * @param escalation the escalation to set
	 */
	public void setEscalation(EscalationRuleWorklist escalation) {
		this.escalation = escalation;
	}

	/**
	 * @return the type
	 */
	public TypeWorklist getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(TypeWorklist type) {
		this.type = type;
	}
}
