/*
 * Action settings for a system event writer, holding one event type string beside the inherited
 * type tag, which the constructor sets to "SystemEventWriter".
 */
package ixvarex.alert.server.decl.monitor.data.actions;

public class SystemEventWriterData extends ActionData {
	private static final long serialVersionUID = 1L;
	public static final String NAME = "SystemEventWriter";
	private String eventType;
	
	public SystemEventWriterData() {
		type = NAME;
	}
	
	
	public String getEventType() {
		return eventType;
	}


	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

}
