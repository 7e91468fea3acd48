package emds.epi.decl.server.processengine.monitor.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * Information for display of basic information in monitor.
 */
public class ProcessIdentifier implements Serializable{

	private static final long serialVersionUID = 1L;
	private String processIdentifier;
	private String node;
	
	/**
	 * Leaves both fields null.
	 */
	public ProcessIdentifier(){
	}
	
	public ProcessIdentifier(String processIdentifier, String node){
		this.processIdentifier = processIdentifier;
		this.node = node;
	}
	
	
	public String getProcessIdentifier() {
		return processIdentifier;
	}
	public void setProcessIdentifier(String processIdentifier) {
		this.processIdentifier = processIdentifier;
	}
	public String getNode() {
		return node;
	}
	public void setNode(String node) {
		this.node = node;
	}

	/**
	 * Equal only when both processIdentifier and node match. Null fields match only null fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ProcessIdentifier){
			ProcessIdentifier id = (ProcessIdentifier) obj;
			if (Objects.equals(id.getProcessIdentifier(), processIdentifier) == false){
				return false;
			} 
			if (Objects.equals(id.getNode(), node) == false){
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Null fields hash as the text "null" rather than throwing. Different pairs can collide,
		// e.g. node "a" with id "bc" and node "ab" with id "c".
		return (node+processIdentifier).hashCode(); 
	}
	
}
