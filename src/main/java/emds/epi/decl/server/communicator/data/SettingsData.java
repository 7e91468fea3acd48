/*
 * Bundles the monitor's settings and the server's settings into one serializable object so they
 * can be passed as a pair. The no-arg constructor leaves both null, to be filled through the
 * setters.
 */
package emds.epi.decl.server.communicator.data;

import emds.epi.decl.monitor.MonitorSettings;
import emds.epi.decl.monitor.ServerSettings;

import java.io.Serializable;

public class SettingsData implements Serializable{
	/**
	 * Package-private, so other classes in this package can read or replace them without the
	 * accessors.
	 */
	MonitorSettings monitorSettings;
	ServerSettings serverSettings;
	
	public SettingsData(MonitorSettings mSettings, ServerSettings sSettings) {
		this.monitorSettings = mSettings;
		this.serverSettings = sSettings;
	}
	
	public SettingsData(){
	}
	public MonitorSettings getMonitorSettings() {
		return monitorSettings;
	}
	public void setMonitorSettings(MonitorSettings monitorSettings) {
		this.monitorSettings = monitorSettings;
	}
	public ServerSettings getServerSettings() {
		return serverSettings;
	}
	public void setServerSettings(ServerSettings serverSettings) {
		this.serverSettings = serverSettings;
	}
	
	
}
