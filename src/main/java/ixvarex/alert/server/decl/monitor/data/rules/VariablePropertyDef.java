package ixvarex.alert.server.decl.monitor.data.rules;

/**
 * Eigenschaften, die sich direkt an einer
 * Regel definieren lassen.
 *
 */
public enum VariablePropertyDef {
	/**
	 * Enums serialize by name, so renaming a constant breaks stored RuleData scopes.
	 */
	ORC_NODE , 
	SCENARIO_ID , 
	SCENARIO_NAME , 
	SOURCE_ID , 
	SOURCE_NAME , 
	SOURCE_TYPE ,
	SOURCE_SUBTYPE ,
	GROUP_NAME ,
	QNAME ;
}
