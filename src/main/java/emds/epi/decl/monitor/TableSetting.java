package emds.epi.decl.monitor;

import java.io.Serializable;

/**
 * Settings of one monitor table, held in MonitorSettings by name.
 */
public class TableSetting implements Serializable {
  private static final long serialVersionUID = 1L;
}
