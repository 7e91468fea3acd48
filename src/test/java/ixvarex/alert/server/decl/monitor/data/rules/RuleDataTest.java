/*
 * Checks the rule data classes of the alert monitor: copy must return a deep, independent copy of
 * the same class for the base rule and its threshold, delayed-threshold and delay-check
 * subclasses. It also checks that action data carries a fixed type tag and that rule variables
 * sort by name.
 */
package ixvarex.alert.server.decl.monitor.data.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import ixvarex.alert.server.decl.monitor.data.actions.ChannelStopData;
import ixvarex.alert.server.decl.monitor.data.actions.FileWriterData;
import ixvarex.alert.server.decl.monitor.data.actions.SystemEventWriterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class RuleDataTest {

	@Test
	void copyIsIndependentOfItsSource() {
		ThresholdRuleData threshold = new ThresholdRuleData();
		threshold.setVariable(new RuleVariableData("load", "int", "node", null));
		DelayedThresholdRuleData delayed = new DelayedThresholdRuleData();
		delayed.setVariable(new RuleVariableData("queue", "int", "node", null));
		DelayCheckRuleData delayCheck = new DelayCheckRuleData();
		delayCheck.setEvent(new RuleVariableData("sent", "date", "channel", null));
		// The same setup runs on the base class and each subclass, so every copy is checked for
		// shared mutable parts: the begin date, the scope map and the action calls with their
		// argument maps.
		for (RuleData source : Arrays.asList(new RuleData(), threshold, delayed, delayCheck)) {
			source.setIdent("r1");
			source.setTimeBegin(new Date(1000));
			source.getScope().put(VariablePropertyDef.SCENARIO_ID, "s1");
			ActionCallData call = new ActionCallData();
			call.setConstraint(ActionCallConstraint.RAISED);
			call.getArguments().put("path", "/tmp/a");
			source.getActions().add(call);

			// The copy is changed after it is made; if any of these objects were shared, the
			// source assertions below would see 2000, s2 or /tmp/b.
			RuleData copy = source.copy();
			copy.getTimeBegin().setTime(2000);
			copy.getScope().put(VariablePropertyDef.SCENARIO_ID, "s2");
			copy.getActions().get(0).getArguments().put("path", "/tmp/b");

			assertSame(source.getClass(), copy.getClass());
			// toString stays equal after the copy is changed, so it does not reflect the begin
			// time, scope or action arguments.
			assertEquals(source.toString(), copy.toString());
			assertEquals(ActionCallConstraint.RAISED, copy.getActions().get(0).getConstraint());
			assertEquals(1000, source.getTimeBegin().getTime());
			assertEquals("s1", source.getScope().get(VariablePropertyDef.SCENARIO_ID));
			assertEquals("/tmp/a", source.getActions().get(0).getArguments().get("path"));
		}
		// Subclass fields are copied deeply too: the variable and the event become new objects
		// with the same content.
		ThresholdRuleData thresholdCopy = (ThresholdRuleData) threshold.copy();
		assertNotSame(threshold.getVariable(), thresholdCopy.getVariable());
		assertEquals("load", thresholdCopy.getVariable().getVariableName());
		DelayedThresholdRuleData delayedCopy = (DelayedThresholdRuleData) delayed.copy();
		assertEquals("queue", delayedCopy.getVariable().getVariableName());
		DelayCheckRuleData delayCheckCopy = (DelayCheckRuleData) delayCheck.copy();
		assertNotSame(delayCheck.getEvent(), delayCheckCopy.getEvent());
		// No constraint was set on the source, so the copy has none either.
		assertEquals(null, delayCheckCopy.getConstraint());
	}

	@Test
	void actionDataCarriesItsTypeTag() {
		// Each action data subclass sets its type tag to a fixed name.
		assertEquals("ChannelStop", new ChannelStopData().getType());
		assertEquals("FileWriter", new FileWriterData().getType());
		assertEquals("SystemEventWriter", new SystemEventWriterData().getType());
		// values lists constants in declaration order; the first prints as <always> and the others
		// in lower case.
		assertEquals("[<always>, raised, normal]", Arrays.toString(ActionCallConstraint.values()));
	}

	@Test
	void variablesSortByName() {
		List<RuleVariableData> variables = new ArrayList<>();
		for (String name : new String[] { "queue", "load", "age" }) {
			variables.add(new RuleVariableData(name, "int", "node", null));
		}
		variables.add(new RuleVariableData());
		// The natural order compares variable names, giving age, load, queue after the unnamed
		// entry.
		Collections.sort(variables);
		// a variable without a name sorts first
		assertNull(variables.get(0).getVariableName());
		assertEquals("age", variables.get(1).getVariableName());
		assertEquals("queue", variables.get(3).getVariableName());
	}
}
