/*
 * Exception that pairs a reason text with an HTTP status code; canRepeatAction is fixed to false,
 * and toString folds status, message and cause into one line.
 */
package emds.epi.decl.exceptions;

/**
 * Exception that carries an HTTP status code.
 */
public class HttpException extends EpiBaseException {

  private static final long serialVersionUID = 1L;

  private int statusCode;

  public HttpException(final int status, final String reason) {
	super(reason);
	statusCode = status;
  }

  /**
   * Exception with cause
   */
  protected HttpException(final int status, final String reason, final Throwable cause) {
	super(reason, cause);
	statusCode = status;
  }

  @Override
  public boolean canRepeatAction() {
	return false;
  }

  public int getStatusCode() {
	return statusCode;
  }

  @Override
  public String toString() {
	// Example: status 404, reason "Not Found" and no cause give "HttpException(404,Not Found)"; a
	// cause appends a comma and the cause's own toString.
	StringBuilder builder = new StringBuilder(200);
	builder.append("HttpException(");
	builder.append(statusCode);
	if (getMessage() != null) {
	  builder.append(',');
	  builder.append(getMessage());
	}
	if (getCause() != null) {
	  builder.append(',');
	  builder.append(getCause());
	}
	builder.append(')');
	return builder.toString();

  }

}
