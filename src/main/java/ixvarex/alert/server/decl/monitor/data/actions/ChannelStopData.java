/*
 * Action data carrying only its type tag, which the constructor sets to "ChannelStop".
 */
package ixvarex.alert.server.decl.monitor.data.actions;

public class ChannelStopData extends ActionData {
	private static final long serialVersionUID = 1L;
	public static final String NAME = "ChannelStop";

	public ChannelStopData() {
		type = NAME;
	}

}
