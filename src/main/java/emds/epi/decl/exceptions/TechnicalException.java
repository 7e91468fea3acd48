/*
 * Exception whose retry verdict is a mutable flag: every constructor but the no-argument one sets
 * it, setCanRetry changes it, and canRepeatAction reports it.
 */
package emds.epi.decl.exceptions;

public class TechnicalException extends EpiBaseException {

  private static final long serialVersionUID = 1L;

  /**
   * Package-private and false by default, so a no-argument instance is not retryable.
   */
  boolean canRetry = false;

  public TechnicalException() {
	super();
  }

  public TechnicalException(String message, boolean canRetry) {
	super(message);
	this.canRetry = canRetry;
  }

  public TechnicalException(Throwable cause, boolean canRetry) {
	super(cause);
	this.canRetry = canRetry;
  }

  public TechnicalException(String message, Throwable cause, boolean canRetry) {
	super(message, cause);
	this.canRetry = canRetry;
  }

  @Override
  public boolean canRepeatAction() {
	return canRetry;
  }

  public void setCanRetry(boolean canRetry) {
	this.canRetry = canRetry;
  }

}
