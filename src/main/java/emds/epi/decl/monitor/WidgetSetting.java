package emds.epi.decl.monitor;

import java.io.Serializable;

/**
 * Settings of one monitor widget, held in MonitorSettings by name.
 */
public class WidgetSetting implements Serializable {
  private static final long serialVersionUID = 1L;
}
