/*
 * Describes one node for display in the monitor: its identifiers, name, state and direction flag,
 * plus a TcpCommunicatorData holding the endpoint and channel counts. Because TcpCommunicatorData
 * extends this class, the tcpInfos object carries its own set of these node fields as well as the
 * TCP details.
 */
package emds.epi.decl.server.communicator.data;

import java.io.Serializable;

/**
 * Information for display of basic information in monitor.
 */
public class NodeData implements Serializable{
	private String identifier;
	private String mainOrc;
	private String nodeName;
	/**
	 * Defaults to false until setIngoing is called.
	 */
	private boolean isIngoing;
	private String state;
	private TcpCommunicatorData tcpInfos;
	
	
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	public String getMainOrc() {
		return mainOrc;
	}
	public void setMainOrc(String mainOrc) {
		this.mainOrc = mainOrc;
	}
	public String getNodeName() {
		return nodeName;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	public boolean isIngoing() {
		return isIngoing;
	}
	public void setIngoing(boolean isIngoing) {
		this.isIngoing = isIngoing;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public TcpCommunicatorData getTcpInfos() {
		return tcpInfos;
	}
	public void setTcpInfos(TcpCommunicatorData tcpInfos) {
		this.tcpInfos = tcpInfos;
	}
	 
	
}
