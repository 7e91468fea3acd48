/*
 * A variable referenced by a rule, holding a name, data type, source and description as strings;
 * compareTo orders by name alone, and the copy constructor gives rule copies their own instance.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Variablen in Regeln.
 *
 */
public class RuleVariableData implements Serializable , Comparable<RuleVariableData>{
	private static final long serialVersionUID = 1L;
	private String variableName;
	private String dataType;
	private String variableSource;
	private String description;
	
	/**
	 * Leaves every field null; the setters fill it afterwards.
	 */
	public RuleVariableData(){
		
	}
	
	/**
	 * All four parameters are strings, so the compiler does not check the order name, data type,
	 * source, description.
	 */
	public RuleVariableData(String variableName, String dataType, String variableSource, String description){
		this.variableName = variableName;
		this.dataType = dataType;
		this.variableSource = variableSource;
		this.description = description;
	}
	
	/**
	 * Copy-Konstruktor
	 * @param toCopy
	 */
	public RuleVariableData(RuleVariableData toCopy) {
		this.variableName = toCopy.variableName;
		this.dataType = toCopy.dataType;
		this.variableSource = toCopy.variableSource;
		this.description = toCopy.description;
	}

	public String getVariableName() {
		return variableName;
	}
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}
	public String getVariableSource() {
		return variableSource;
	}
	public void setVariableSource(String variableSource) {
		this.variableSource = variableSource;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int compareTo(RuleVariableData o) {
		if( o == null){
			return 0;
		}else{
			// a variable without a name sorts before all named ones
			return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(this.variableName, o.variableName);
		}
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	
}
