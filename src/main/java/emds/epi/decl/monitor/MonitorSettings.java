/*
 * Serializable holder of one user's monitor preferences: language, theme, widget and table
 * settings keyed by name, a stage label, message panel options, event and process filters and a
 * start page preset. It has only getters and setters, which store and return the given values and
 * references without copying or validation, so a caller that changes a map or filter after setting
 * it also changes this object's state.
 */
package emds.epi.decl.monitor;

import emds.epi.decl.server.event.monitor.data.EventFilter;
import emds.epi.decl.server.processengine.monitor.data.ProcessFilter;

import java.io.Serializable;
import java.util.Map;

public class MonitorSettings implements Serializable {
  /**
   * Explicit serialization id; changing it makes previously serialized instances fail to
   * deserialize.
   */
  private static final long serialVersionUID = -7539316659837898973L;

  /**
   * Not checked against anything; any string, or null, is kept as given.
   */
  private String userID;

  private String language;
  private String theme;

  /**
   * Null until setWidgetSettings is called; the same holds for tableSettings and both filters, so
   * readers must handle null.
   */
  private Map<String, WidgetSetting> widgetSettings;

  private String stageLabel_Text;
  private String stageLabel_Color;

  /**
   * Defaults for a fresh instance are position 1,1 and size 30; the setters accept any int,
   * including zero or negative values.
   */
  private int stageLabel_X = 1;
  private int stageLabel_Y = 1;
  private int stageLabel_Size = 30;

  /**
   * The message panel is on by default, with threshold and visible time both 1 until changed; no
   * range is enforced on either.
   */
  private boolean useMessagePanel = true;
  private int messagePanelThreshold = 1;
  private int messagePanelVisibleTime = 1;

  private Map<String, TableSetting> tableSettings;

  private EventFilter eventFilter;

  private ProcessFilter processFilter;

  private String startPagePreset;

  public String getUserID() {
	return userID;
  }

  public void setUserID(String userID) {
	this.userID = userID;
  }

  public String getLanguage() {
	return language;
  }

  public void setLanguage(String language) {
	this.language = language;
  }

  public Map<String, TableSetting> getTableSettings() {
	return tableSettings;
  }

  public void setTableSettings(Map<String, TableSetting> tableSettings) {
	this.tableSettings = tableSettings;
  }

  public EventFilter getEventFilter() {
	return eventFilter;
  }

  public void setEventFilter(EventFilter eventFilter) {
	this.eventFilter = eventFilter;
  }

  public ProcessFilter getProcessFilter() {
	return processFilter;
  }

  public void setProcessFilter(ProcessFilter processFilter) {
	this.processFilter = processFilter;
  }

  // message panel
  public boolean isUseMessagePanel() {
	return useMessagePanel;
  }

  public void setUseMessagePanel(boolean useMessagePanel) {
	this.useMessagePanel = useMessagePanel;
  }

  public int getMessagePanelThreshold() {
	return messagePanelThreshold;
  }

  public void setMessagePanelThreshold(int messagePanelThreshold) {
	this.messagePanelThreshold = messagePanelThreshold;
  }

  public int getMessagePanelVisibleTime() {
	return messagePanelVisibleTime;
  }

  public void setMessagePanelVisibleTime(int messagePanelVisibleTime) {
	this.messagePanelVisibleTime = messagePanelVisibleTime;
  }

  public String getTheme() {
	return theme;
  }

  public void setTheme(String theme) {
	this.theme = theme;
  }

  public String getStageLabel_Color() {
	return stageLabel_Color;
  }

  public void setStageLabel_Color(String stageLabel_Color) {
	this.stageLabel_Color = stageLabel_Color;
  }

  public String getStageLabel_Text() {
	return stageLabel_Text;
  }

  public void setStageLabel_Text(String stageLabel_Text) {
	this.stageLabel_Text = stageLabel_Text;
  }

  public int getStageLabel_X() {
	return stageLabel_X;
  }

  public void setStageLabel_X(int stageLabel_X) {
	this.stageLabel_X = stageLabel_X;
  }

  public int getStageLabel_Y() {
	return stageLabel_Y;
  }

  public void setStageLabel_Y(int stageLabel_Y) {
	this.stageLabel_Y = stageLabel_Y;
  }

  public int getStageLabel_Size() {
	return stageLabel_Size;
  }

  public void setStageLabel_Size(int stageLabel_Size) {
	this.stageLabel_Size = stageLabel_Size;
  }

  public String getStartPagePreset() {
	return startPagePreset;
  }

  public void setStartPagePreset(String startPagePreset) {
	this.startPagePreset = startPagePreset;
  }

  /**
   * Returns the stored map itself, so edits through it change these settings.
   */
  public Map<String, WidgetSetting> getWidgetSettings() {
	return widgetSettings;
  }

  public void setWidgetSettings(Map<String, WidgetSetting> widgetSettings) {
	this.widgetSettings = widgetSettings;
  }

}
