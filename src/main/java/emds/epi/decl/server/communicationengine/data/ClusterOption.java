package emds.epi.decl.server.communicationengine.data;

import java.io.Serializable;

public class ClusterOption implements Serializable {

  private static final long serialVersionUID = 1L;

  private String displayText;
  private String technicalValue;

  /**
   * Default constructor
   */
  public ClusterOption() {
	// Both values stay null, because the class has no setters.
	super();
  }

  /**
   * Creates an option with the given values.
   * 
   * @param displayText
   *          the text to be displayed
   * @param technicalValue
   *          the technical value of the option
   */
  public ClusterOption(String displayText, String technicalValue) {
	// equals is not overridden, so two options with the same values are still different objects.
	this.displayText = displayText;
	this.technicalValue = technicalValue;
  }

  public String getDisplayText() {
	return displayText;
  }

  public String getTechnicalValue() {
	return technicalValue;
  }
}
