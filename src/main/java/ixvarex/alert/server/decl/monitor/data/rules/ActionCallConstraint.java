/*
 * Says when a rule's action call applies; toString gives display labels, not the constant names.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

public enum ActionCallConstraint {
	NO_CONSTRAINT , RAISED , NORMAL ;

	@Override
	public String toString() {		
		if(this == NO_CONSTRAINT) return "<always>";
		else if (this == RAISED) return "raised";
		else return "normal";
	}
	
	
}
