package ixvarex.alert.server.decl.monitor.data.actions;

import java.io.Serializable;

/**
 * Base of the action data; each subclass sets type to its NAME.
 */
public class ActionData implements Serializable {
	private static final long serialVersionUID = 1L;
	protected String type;

	public String getType() {
		return type;
	}

}
