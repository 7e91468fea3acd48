/*
 * Checks the exception types of the declaration layer: how TechnicalException builds its message
 * from a cause and shortens cause chains, which retry flag each type reports, how HttpException
 * prints, and how stack traces are formatted.
 */
package emds.epi.decl.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.junit.jupiter.api.Test;

class ExceptionsTest {

  @Test
  void messageFromCauseAndRetryFlag() {
	// The message is the cause's simple class name, a colon and the cause's message, and the
	// boolean passed here is what canRepeatAction returns.
	TechnicalException technical = new TechnicalException(new IOException("disk full"), true);
	assertEquals("IOException: disk full", technical.getMessage());
	assertTrue(technical.canRepeatAction());
	HttpException http = new HttpException(404, "Not Found");
	assertEquals("HttpException(404,Not Found)", http.toString());
	assertFalse(http.canRepeatAction());
	assertFalse(new ConfigurationException("bad").canRepeatAction());
	// Each stack frame goes on its own line, so the line count equals the frame count; a null
	// throwable yields an empty string.
	assertEquals(technical.getStackTrace().length, EpiBaseException.formatStackTrace(technical).split("\n").length);
	assertEquals("", EpiBaseException.formatStackTrace(null));
  }

  @Test
  void causeChainIsShortened() {
	IllegalStateException target = new IllegalStateException();
	// An InvocationTargetException is unwrapped to its target, and wrapping a TechnicalException
	// passes on its cause instead of the wrapper itself.
	TechnicalException fromInvocation = new TechnicalException(new InvocationTargetException(target), false);
	assertSame(target, fromInvocation.getCause());
	assertEquals("IllegalStateException", fromInvocation.getMessage());
	assertSame(target, new TechnicalException(fromInvocation, false).getCause());
	TechnicalException withoutCause = new TechnicalException("lost", false);
	TechnicalException wrapper = new TechnicalException(withoutCause, false);
	// A TechnicalException without a cause is kept as the cause, and its message is reused.
	assertSame(withoutCause, wrapper.getCause());
	assertEquals("lost", wrapper.getMessage());
	assertEquals("", new TechnicalException().getMessage());
  }

  @Test
  void nullPointerMessageNamesTheLine() {
	NullPointerException npe = new NullPointerException();
	npe.setStackTrace(new StackTraceElement[] { new StackTraceElement("a.B", "run", "B.java", 1234) });
	// For a NullPointerException the message names the class, method and line of the top stack
	// frame.
	assertEquals("NullPointerException in a.B.run, line 1234", new TechnicalException(npe, false).getMessage());
  }
}
