/*
 * Extends the node display data with the TCP side of a communicator: the endpoint, the port, and
 * counts of running and deactivated channels.
 */
package emds.epi.decl.server.communicator.data;

import java.io.Serializable;

/**
 * Information for display of basic information in monitor.
 */
public class TcpCommunicatorData extends NodeData implements Serializable{

	private static final long serialVersionUID = 1L;
	private String tcpEndpoint;
	/**
	 * Ints default to 0, so an unset port or channel count reads as zero rather than as missing.
	 */
	private int port;
	/**
	 * The running and deactivated counts are stored independently; nothing here keeps them
	 * consistent with each other or with a total.
	 */
	private int numberOfRunningChannels;
	private int numberOfDeactivatedChannels;
	
	public String getTcpEndpoint() {
		return tcpEndpoint;
	}
	public void setTcpEndpoint(String tcpEndpoint) {
		this.tcpEndpoint = tcpEndpoint;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public int getNumberOfRunningChannels() {
		return numberOfRunningChannels;
	}
	public void setNumberOfRunningChannels(int numberOfRunningChannels) {
		this.numberOfRunningChannels = numberOfRunningChannels;
	}
	public int getNumberOfDeactivatedChannels() {
		return numberOfDeactivatedChannels;
	}
	public void setNumberOfDeactivatedChannels(int numberOfDeactivatedChannels) {
		this.numberOfDeactivatedChannels = numberOfDeactivatedChannels;
	}
	
}
