/*
 * Names the time units, years down to seconds, that measure an escalation rule's expiration time.
 */
package ixvarex.worklist.monitor;

import java.io.Serializable;

public enum TimeUnitWorklist implements Serializable{
	/**
	 * Declared largest to smallest, so ordinal() and compareTo() follow that order.
	 */
	YEAR,MONTH,DAY,HOUR,MINUTE,SECOND
}
