package emds.epi.decl.monitor;

import java.io.Serializable;

/**
 * Settings of the server, sent beside the monitor settings in SettingsData.
 */
public class ServerSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
