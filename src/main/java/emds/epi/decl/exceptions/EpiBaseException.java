package emds.epi.decl.exceptions;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

/**
 * Base of the checked exceptions here; each subclass must decide through canRepeatAction whether
 * repeating the failed action can succeed.
 */
public abstract class EpiBaseException extends Exception implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor to be called by subclasses Handles the supplied Throwable:
   * <ul>
   * <li>The target of an <code>InvocationTargetException</code> is directly assigned
   * here.</li>
   * </ul>
   * 
   * @param aMessage
   *          Message
   * @param cause
   *          cause to be preserved
   */
  protected EpiBaseException(String aMessage, Throwable cause) {
	super(aMessage);

	// An InvocationTargetException is dropped in favour of its target, so the chain points at the
	// real failure; the cause becomes null if the target is null.
	if (cause instanceof InvocationTargetException) {
	  // in that case we directly take the root cause:
	  InvocationTargetException ite = (InvocationTargetException) cause;
	  initCause(ite.getCause());
	} else {
	  initCause(cause);
	}
  }

  /**
   * Constructor to be called by subclasses
   * 
   * @param aMessage
   *          Message
   */
  protected EpiBaseException(String aMessage) {
	super(aMessage);
  }

  /**
   * Constructor to be called by subclasses
   * 
   * @param cause
   *          cause to be preserved
   */
  protected EpiBaseException(Throwable cause) {
	// No message is passed on, so getMessage later builds one from the cause.
	if (cause instanceof InvocationTargetException) {
	  // in that case we directly take the root cause:
	  InvocationTargetException ite = (InvocationTargetException) cause;
	  initCause(ite.getCause());
	} else {
	  // A wrapping EpiBaseException is skipped only when it has a cause of its own; one without a
	  // cause is kept as the cause itself.
	  if (cause instanceof EpiBaseException) {
		// an EpiBaseException is replaced by its own cause, if it has one
		EpiBaseException linkedExc = (EpiBaseException) cause;
		Throwable newCause = linkedExc.getCause();
		if (newCause != null) {
		  cause = newCause;
		}
	  }
	  initCause(cause);
	}
  }

  /**
   * Default constructor, only to be called by subclasses
   */
  protected EpiBaseException() {
	super();
  }

  @Override
  public String getMessage() {
	String msg = super.getMessage();
	// This falls back to text from the cause, and to an empty string when there is no cause, so
	// the result is never null.
	if (null == msg) {
	  // no explicit message set:
	  msg = buildMessageFromCause(getCause());
	}

	return msg;
  }

  private static String buildMessageFromCause(Throwable cause) {
	if (null == cause) {
	  return "";
	} else {
	  // NullPointerException often has no message, so its top stack frame is reported instead.
	  // Example: "NullPointerException in a.B.run, line 42". The line number is passed as text, so
	  // MessageFormat does not group its digits.
	  if (cause instanceof NullPointerException) {
		StackTraceElement[] stack = cause.getStackTrace();
		// With an empty stack trace this falls through to the class name.
		if ((stack != null) && (stack.length > 0)) {
		  StackTraceElement source = stack[0];
		  return MessageFormat.format("NullPointerException in {0}.{1}, line {2}", source.getClassName(),
			  source.getMethodName(), String.valueOf(source.getLineNumber()));
		}
	  }
	  String className = cause.getClass().getSimpleName();

	  String msg = cause.getMessage();
	  if ((msg == null) || msg.isEmpty()) {
		return className;
	  } else {
		// The nested message was built by the same rules, so the class name would only repeat.
		if (cause instanceof EpiBaseException) {
		  // for EpiBaseException causes we do not need the class name again:
		  return msg;
		}
		return className + ": " + msg;
	  }
	}
  }

  /**
   * Gets if repeating the action that caused the exception can be successful.
   * 
   * @return <code>true</code> in case that that the retry can be successful, <code>false</code> otherwise
   */
  public abstract boolean canRepeatAction();

  /**
   * Formats a Throwable stack trace into a String. Especially convenient if the Throwable-stack-trace itself is not
   * included in the console but the detailed stack trace of an exception is needed.
   * 
   * @param e
   *          the Throwable-object to format
   * @return the String containing all the stackentries of the Throwable object
   */
  public static String formatStackTrace(final Throwable e) {

	// A null throwable gives an empty string instead of failing.
	if (e == null) {
	  return "";
	}

	StackTraceElement[] stackElements = e.getStackTrace();

	StringBuilder buffer = new StringBuilder(10000);
	// Each frame goes on its own line, with a trailing newline; frames of causes are not included.
	for (int i = 0; i < stackElements.length; i++) {

	  buffer.append(stackElements[i]);
	  buffer.append('\n');
	}

	return buffer.toString();
  }

}
