package emds.epi.decl.exceptions;

/**
 * Exception for a configuration value that cannot be used. A bad configuration does not heal on a
 * retry, so the action is never repeatable.
 */
public class ConfigurationException extends EpiBaseException {

  private static final long serialVersionUID = 1L;

  public ConfigurationException(String message) {
	super(message);
  }

  @Override
  public boolean canRepeatAction() {
	return false;
  }

}
