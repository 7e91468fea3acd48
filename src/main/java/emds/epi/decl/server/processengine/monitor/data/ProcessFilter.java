package emds.epi.decl.server.processengine.monitor.data;

import java.io.Serializable;

/**
 * The process filter of a user's monitor settings.
 */
public class ProcessFilter implements Serializable {
	private static final long serialVersionUID = 1L;
}
