package emds.epi.decl.server.baseservices.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class RuntimeSetting.
 */
public class RuntimeSetting {

  /** The scenario. */
  private String scenario;

  /** The UID. */
  private String UID;

  /** The name. */
  private String name;

  /** The settings. */
  private Map<String, String> settings;

  /**
   * Instantiates a new runtime setting.
   *
   * @param scenario
   *          the scenario
   * @param name
   *          the name
   * @param UID
   *          the UID
   */
  public RuntimeSetting(String scenario, String name, String UID) {

	this.scenario = scenario;
	this.name = name;
	this.UID = UID;

	// Always starts with an empty map, so settings is never null.
	settings = new HashMap<>();
  }

  /**
   * Gets the scenario.
   *
   * @return the scenario
   */
  public String getScenario() {
	return scenario;
  }

  /**
   * Gets the uid.
   *
   * @return the uid
   */
  public String getUID() {
	return UID;
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  public String getName() {
	return name;
  }

  /**
   * Gets the settings.
   *
   * @return the settings
   */
  public Map<String, String> getSettings() {
	// Returns the live map, so callers can change the settings directly.
	return settings;
  }

  /**
   * Adds the settings.
   *
   * @param settings
   *          the settings
   */
  public void addSettings(Map<String, String> settings) {
	// Keys already present are overwritten by the new values, and a null map throws
	// NullPointerException.
	this.settings.putAll(settings);
  }

  /**
   * Adds the setting.
   *
   * @param key
   *          the key
   * @param value
   *          the value
   */
  public void addSetting(String key, String value) {
	settings.put(key, value);
  }

  /**
   * Gets the setting.
   *
   * @param key
   *          the key
   * @return the setting
   */
  public String getSetting(String key) {
	// Returns null both for a missing key and for a key stored with a null value.
	return settings.get(key);
  }
}
