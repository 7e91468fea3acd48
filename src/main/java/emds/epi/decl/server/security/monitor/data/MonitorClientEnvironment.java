/*
 * Records the browser, operating system, screen, mobile and cookie details reported by a client
 * connecting to the monitor, plus its IP address. All fields except the IP address are fixed by
 * the full constructor and can only be read afterwards. The IP address has its own setter, so it
 * can be filled in separately.
 */
package emds.epi.decl.server.security.monitor.data;

import java.io.Serializable;

/**
 * Information about the client environment used for any connection to the monitor web app.
 */
public class MonitorClientEnvironment implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String screen;
	private String browser;
	private String browserVersion;
	private String browserMajorVersion;
	private boolean mobile;
	private String os;
	private String osVersion;
	private boolean cookies;
	
	/**
	 * Leaves the strings null and both flags false. Since those fields have no setters, only
	 * ip_address can be filled in later.
	 */
	public MonitorClientEnvironment(){
	}
	
	public MonitorClientEnvironment(String screen, String browser, String browserVersion, String browserMajorVersion,
			boolean mobile, String os, String osVersion, boolean cookies) {
		super();
		this.screen = screen;
		this.browser = browser;
		this.browserVersion = browserVersion;
		this.browserMajorVersion = browserMajorVersion;
		this.mobile = mobile;
		this.os = os;
		this.osVersion = osVersion;
		this.cookies = cookies;
	}

	public String getScreen() {
		return screen;
	}

	public String getBrowser() {
		return browser;
	}

	public String getBrowserVersion() {
		return browserVersion;
	}

	public String getBrowserMajorVersion() {
		return browserMajorVersion;
	}

	public boolean isMobile() {
		return mobile;
	}

	public String getOs() {
		return os;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public boolean getCookies() {
		return cookies;
	}

	private String ip_address;

	public String getIp_address() {
		return ip_address;
	}

	public void setIp_address(String ip_address) {
		this.ip_address = ip_address;
	}
	
	
	
}
