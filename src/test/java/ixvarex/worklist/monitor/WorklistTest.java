/*
 * Checks the worklist monitor types: an escalation rule needs a positive expiration,
 * EscalationTypePair returns the same type and escalation it was given, a handling permission
 * built in include mode reports true, and DAY orders before HOUR.
 */
package ixvarex.worklist.monitor;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WorklistTest {

	@Test
	void escalationNeedsAPositiveExpiration() throws Exception {
		// An expiration of 0 is refused at construction, while 1 hour is accepted.
		assertThrows(Exception.class, () -> new EscalationRuleWorklist("e0", 0, TimeUnitWorklist.DAY));
		EscalationRuleWorklist escalation = new EscalationRuleWorklist("e1", 1, TimeUnitWorklist.HOUR);
		escalation.setType(EscalationRuleWorklist.TYPE_DELEGATE);
		TypeWorklist type = new TypeWorklist();
		EscalationTypePair pair = new EscalationTypePair(type, escalation);
		assertSame(type, pair.getType());
		assertSame(escalation, pair.getEscalation());
		assertTrue(new HandlingPermissionWorklist(HandlingPermissionWorklist.INCLUDE_TYPE, "p1", "c1", "t1").getMode());
		// Enum compareTo follows declaration order, so DAY is declared before HOUR.
		assertTrue(TimeUnitWorklist.DAY.compareTo(TimeUnitWorklist.HOUR) < 0);
	}
}
