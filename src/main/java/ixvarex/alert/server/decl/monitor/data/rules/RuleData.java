/*
 * Base description of a monitoring rule: identity, type tag, display text, active flag, a scope
 * map keyed by VariablePropertyDef, the list of action calls, a business calendar reference and a
 * begin and end time. Subclasses set ruleType in their constructors and add fields; copy() is the
 * polymorphic deep copy, each subclass overriding it with a private copy constructor that first
 * calls RuleData(RuleData). The setters store the very object they are given, so only the copy
 * path separates lists, maps and dates.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ident;
	/**
	 * Protected so subclass constructors can set their NAME constant here; toString and the copy
	 * constructor read it.
	 */
	protected String ruleType;
	private String displayName;
	private String description;
	private boolean active;
	private Map<VariablePropertyDef, String> scope;
	private List<ActionCallData> actions;
	private String businessCalendarId;
	private boolean calendarContainsDays;	
	private Date timeBegin;
	private Date timeEnd;
	
	public RuleData(){
		this.scope = new HashMap<VariablePropertyDef, String>();
		this.actions = new ArrayList<ActionCallData>();
	}
	
	/**
	 * Copy-Konstruktor.
	 * @param toCopy
	 */
	public RuleData(RuleData toCopy) {		
		this.ident = toCopy.ident;
		this.ruleType = toCopy.ruleType;
		this.displayName = toCopy.displayName;
		this.description = toCopy.description;
		this.active = toCopy.active;
		this.businessCalendarId = toCopy.businessCalendarId;
		this.calendarContainsDays = toCopy.calendarContainsDays;
		// Dates are mutable, so each is rebuilt from its millisecond value; sharing them would let
		// a change to one rule's time window move the other's.
		this.timeBegin = toCopy.timeBegin == null ? null : new Date(toCopy.timeBegin.getTime());
		this.timeEnd = toCopy.timeEnd == null ? null : new Date(toCopy.timeEnd.getTime());
		// Keys are enum constants and values are strings, so a shallow map copy is enough to
		// separate the two scopes.
		this.scope = new HashMap<VariablePropertyDef, String>(toCopy.scope);
		this.actions = new ArrayList<ActionCallData>();
		// Each action call goes through its own copy constructor, so argument maps are not shared
		// either.
		for(ActionCallData current : toCopy.actions){
			this.actions.add(new ActionCallData(current));
		}
		
	}

	/**
	 * kopiert die Objektinstanz.
	 */
	public RuleData copy(){
		return new RuleData(this);
	}

	
	@Override
	public String toString() {
		// For example, ruleType "ThresholdRule" and ident "r1" print as "ThresholdRule r1"; a null
		// part prints as "null".
		return ruleType + ' ' + ident;
	}

	public String getIdent() {
		return ident;
	}

	public void setIdent(String ident) {
		this.ident = ident;
	}

	

	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}




	public Date getTimeBegin() {
		return timeBegin;
	}


	public void setTimeBegin(Date timeBegin) {
		this.timeBegin = timeBegin;
	}


	public Date getTimeEnd() {
		return timeEnd;
	}


	public void setTimeEnd(Date timeEnd) {
		this.timeEnd = timeEnd;
	}


	public String getBusinessCalendarId() {
		return businessCalendarId;
	}


	public void setBusinessCalendarId(String businessCalendarId) {
		this.businessCalendarId = businessCalendarId;
	}


	public boolean isCalendarContainsDays() {
		return calendarContainsDays;
	}


	public void setCalendarContainsDays(boolean calendarContainsDays) {
		this.calendarContainsDays = calendarContainsDays;
	}


	public List<ActionCallData> getActions() {
		return actions;
	}


	public void setActions(List<ActionCallData> actions) {
		this.actions = actions;
	}


	public Map<VariablePropertyDef, String> getScope() {
		return scope;
	}


	public void setScope(Map<VariablePropertyDef, String> scope) {
		this.scope = scope;
	}

	
	
}
