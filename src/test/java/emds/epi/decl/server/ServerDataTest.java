/*
 * Checks the serializable data objects passed between server and clients, mostly by writing each
 * through Java serialization, reading it back and comparing fields. It also checks the identity
 * rules of scenario and process identifiers and how runtime settings merge. The roundTrip helper
 * is the shared path, so a class that cannot be serialized makes its test throw and fail.
 */
package emds.epi.decl.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import emds.epi.decl.basedata.ScenarioIdentifier;
import emds.epi.decl.monitor.MonitorSettings;
import emds.epi.decl.monitor.ServerSettings;
import emds.epi.decl.monitor.TableSetting;
import emds.epi.decl.monitor.WidgetSetting;
import emds.epi.decl.server.baseservices.data.RuntimeSetting;
import emds.epi.decl.server.communicationengine.data.AdapterInfo;
import emds.epi.decl.server.communicationengine.data.ClusterDistributionSetting;
import emds.epi.decl.server.communicationengine.data.ClusterOption;
import emds.epi.decl.server.communicator.data.MessageData;
import emds.epi.decl.server.communicator.data.NodeData;
import emds.epi.decl.server.communicator.data.SettingsData;
import emds.epi.decl.server.communicator.data.TcpCommunicatorData;
import emds.epi.decl.server.deployment.data.ScenarioGroupData;
import emds.epi.decl.server.deployment.data.ScenarioInfoData;
import emds.epi.decl.server.event.monitor.data.EventFilter;
import emds.epi.decl.server.processengine.monitor.data.ProcessFilter;
import emds.epi.decl.server.processengine.monitor.data.ProcessIdentifier;
import emds.epi.decl.server.security.monitor.data.MonitorClientEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ServerDataTest {

  @SuppressWarnings("unchecked")
  private static <T extends Serializable> T roundTrip(T data) throws Exception {
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	// Closing the object stream before toByteArray flushes its buffered bytes; reading earlier
	// could see a truncated stream.
	try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
	  out.writeObject(data);
	}
	try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
	  return (T) in.readObject();
	}
  }

  @Test
  void settingsTravelAsOneObject() throws Exception {
	// The monitor settings carry named widget and table settings and both filters, and
	// SettingsData sends them beside the server settings as one object.
	MonitorSettings monitor = new MonitorSettings();
	monitor.setUserID("anna");
	monitor.setWidgetSettings(new HashMap<>(Collections.singletonMap("clock", new WidgetSetting())));
	monitor.setTableSettings(new HashMap<>(Collections.singletonMap("events", new TableSetting())));
	monitor.setEventFilter(new EventFilter());
	monitor.setProcessFilter(new ProcessFilter());
	SettingsData copy = roundTrip(new SettingsData(monitor, new ServerSettings()));
	MonitorSettings settings = copy.getMonitorSettings();
	assertEquals("anna", settings.getUserID());
	// These four values are never set here, so they come from MonitorSettings itself (1, 30, true
	// and 1) and must survive the round trip.
	assertEquals(1, settings.getStageLabel_X());
	assertEquals(30, settings.getStageLabel_Size());
	assertTrue(settings.isUseMessagePanel());
	assertEquals(1, settings.getMessagePanelVisibleTime());
	assertTrue(settings.getWidgetSettings().get("clock") instanceof WidgetSetting);
	assertTrue(settings.getTableSettings().get("events") instanceof TableSetting);
	assertTrue(settings.getEventFilter() != null && settings.getProcessFilter() != null);
	assertTrue(copy.getServerSettings() != null);
  }

  @Test
  void scenarioInfoIsKeyedByItsIdentifier() throws Exception {
	// Both infos use identifier s1 but differ in name, and the set ends up with one entry, so the
	// name takes no part in equality or hash code, even across deserialized copies.
	Set<ScenarioInfoData> scenarios = new HashSet<>();
	for (String name : new String[] { "first", "second" }) {
	  ScenarioInfoData info = new ScenarioInfoData();
	  info.setScenarioID(new ScenarioIdentifier("s1"));
	  info.setName(name);
	  info.setGroups(Arrays.asList(new ScenarioGroupData()));
	  scenarios.add(roundTrip(info));
	}
	assertEquals(1, scenarios.size());
	ScenarioInfoData info = scenarios.iterator().next();
	// Signal, timer and inbound channel states at 1 give suspensions; setting the persistent
	// subscription state to 1 as well makes hasSuspensions false, so it depends on that state too.
	info.setSignalState(1);
	info.setTimerState(1);
	info.setInboundChannelState(1);
	assertTrue(info.hasSuspensions());
	info.setPersistentSubcription(1);
	assertFalse(info.hasSuspensions());
	// The adapter's identifier is built from the same text s1, so it equals the info's because
	// ScenarioIdentifier compares only its id.
	AdapterInfo adapter = roundTrip(new AdapterInfo("node1", new ScenarioIdentifier("s1"), "first", "ref", "http",
		"in", "HTTP", 1, null, true, "i1"));
	assertEquals(info.getScenarioID(), adapter.getScenarioID());
	assertEquals("node1", adapter.getNodeId());
  }

  @Test
  void processIdentityNeedsIdAndNode() {
	// Identifiers are equal only when both process id and node match; one built with no arguments
	// equals neither.
	ProcessIdentifier id = new ProcessIdentifier("p1", "node1");
	assertEquals(id, new ProcessIdentifier("p1", "node1"));
	assertEquals(id.hashCode(), new ProcessIdentifier("p1", "node1").hashCode());
	assertNotEquals(id, new ProcessIdentifier("p1", "node2"));
	assertNotEquals(id, new ProcessIdentifier("p2", "node1"));
	assertNotEquals(id, new ProcessIdentifier());
  }

  @Test
  void runtimeSettingsAreMerged() {
	// addSettings overwrites an existing key, so read goes from 10 to 20 and the map still holds
	// one entry.
	RuntimeSetting runtime = new RuntimeSetting("s1", "timeouts", "u1");
	runtime.addSetting("read", "10");
	runtime.addSettings(new HashMap<>(Collections.singletonMap("read", "20")));
	assertEquals("20", runtime.getSetting("read"));
	assertEquals(1, runtime.getSettings().size());
  }

  @Test
  void communicatorDataTravelsSerialized() throws Exception {
	// The TCP info is nested in the node, so the round trip must carry the nested object and its
	// port.
	TcpCommunicatorData tcp = new TcpCommunicatorData();
	tcp.setTcpEndpoint("localhost");
	tcp.setPort(9001);
	NodeData node = new NodeData();
	node.setIdentifier("node1");
	node.setTcpInfos(tcp);
	assertEquals(9001, roundTrip(node).getTcpInfos().getPort());
	// The third constructor argument is the target node, which is why node2 comes back as the
	// target.
	MessageData message = roundTrip(new MessageData("m1", MessageData.CMD_SEND, "node2", "node1", "ping",
		MessageData.SEND_OUT, MessageData.SYNCHRONOUS, null));
	assertEquals("node2", message.getTargetNode());
	// Each cluster option pairs a display label with a technical value, and the list keeps its
	// order through serialization.
	ClusterDistributionSetting cluster = roundTrip(new ClusterDistributionSetting("ch1", "all",
		Arrays.asList(new ClusterOption("All nodes", "all"))));
	assertEquals("all", cluster.getListOfChoices().get(0).getTechnicalValue());
	// The IP address is set after construction rather than passed in, and it must still survive
	// serialization.
	MonitorClientEnvironment client = new MonitorClientEnvironment("1920x1080", "Firefox", "120.0", "120", false,
		"Linux", "6", true);
	client.setIp_address("127.0.0.1");
	assertEquals("127.0.0.1", roundTrip(client).getIp_address());
  }
}
