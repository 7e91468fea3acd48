package emds.epi.decl.server.communicationengine.data;

import java.io.Serializable;
import java.util.List;

/**
 * Cluster distribution setting of a channel together with its selectable options.
 */
public class ClusterDistributionSetting implements Serializable {

  private static final long serialVersionUID = 1L;

  private String channelReference;

  private String distributionSetting;

  private List<ClusterOption> listOfChoices;

  /**
   * default constructor
   */
  public ClusterDistributionSetting() {
	// Leaves every field null, and there are no setters to fill them later.
	super();
  }

  /**
   * Creates a setting with the given values.
   * 
   * @param channelReference
   *          the referenced channel, specifying cluster distribution type
   * @param distributionSetting
   *          value that is selected from the list of choices
   * @param listOfChoices
   *          list of selectable options
   */
  public ClusterDistributionSetting(String channelReference, String distributionSetting, List<ClusterOption> listOfChoices) {
	// No check is made that distributionSetting is one of the choices.
	this.channelReference = channelReference;
	this.distributionSetting = distributionSetting;
	// The list is kept by reference, so changes by the caller show through the getter.
	this.listOfChoices = listOfChoices;
  }

  public String getChannelReference() {
	return channelReference;
  }

  public String getDistributionSetting() {
	return distributionSetting;
  }

  public List<ClusterOption> getListOfChoices() {
	return listOfChoices;
  }

}
