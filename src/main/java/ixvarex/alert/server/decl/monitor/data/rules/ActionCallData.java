/*
 * One action invocation inside a rule: which action by ID, under which constraint, with string
 * arguments; the copy constructor gives each copy its own arguments map.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActionCallData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String actionID;
	private ActionCallConstraint constraint;
	private Map<String,String> arguments;
	
	public ActionCallData(){
		arguments = new HashMap<String, String>();
	}
	
	/**
	 * Copy-Konstruktor.
	 * @param toCopy
	 */
	public ActionCallData(ActionCallData toCopy){		
		this.actionID = toCopy.actionID;
		this.constraint = toCopy.constraint;
		// A fresh HashMap lets the copy's arguments change without touching the source; a source
		// whose map was set to null throws NullPointerException here.
		this.arguments = new HashMap<String, String>(toCopy.arguments); 
	}
	
	
	public String getActionID() {
		return actionID;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public ActionCallConstraint getConstraint() {
		return constraint;
	}

	public void setConstraint(ActionCallConstraint constraint) {
		this.constraint = constraint;
	}

	public Map<String, String> getArguments() {
		return arguments;
	}

	public void setArguments(Map<String, String> arguments) {
		this.arguments = arguments;
	}
}
