/*
 * Carries one message record between nodes: an identifier, a command, target and source nodes, a
 * type, a direction, a processing mode, a timestamp and a free-text description. The public string
 * constants pair by name with the command, sendType and processingType fields, but nothing here
 * checks that those fields hold one of them. Instances are serializable and are filled either by
 * the full constructor or by the no-arg constructor followed by setters.
 */
package emds.epi.decl.server.communicator.data;

import java.io.Serializable;
import java.util.Date;

public class MessageData implements Serializable{
	
	public static String CMD_SEND = "SEND";
	public static String CMD_RESP = "RESP";
	
	public static String SEND_IN = "INGOING";
	public static String SEND_OUT = "OUTGOING";
	
	public static String ASYNCHRONOUS = "ASYNCHRONOUS";
	public static String SYNCHRONOUS  = "SYNCHRONOUS";

	private String messageIdentifier;
	private String command;
	private String targetNode;
	private String sourceNode;
	private String messageType;
	private String sendType;
	private String processingType;
	private Date processingTime;
	private String description = "No information available!";
	
	/**
	 * Stamps processingTime with the moment of construction, so a record built this way always has
	 * a time. Passing null for description replaces the default text with null, because the setter
	 * assigns whatever it is given.
	 */
	public MessageData(String messageIdentifier, String command, String targetNode, String sourceNode, String messageType, String sendType, String processingType, String description) {
		super();
		this.messageIdentifier = messageIdentifier;
		this.command = command;
		this.targetNode = targetNode;
		this.sourceNode = sourceNode;
		this.messageType = messageType;
		this.sendType = sendType;
		this.processingType = processingType;
		this.processingTime = new Date();
		this.setDescription(description);
	}
	
	/**
	 * Leaves every field null except description, which keeps its default text, so the caller must
	 * set processingTime if it is needed.
	 */
	public MessageData(){}

	public String getMessageIdentifier() {
		return messageIdentifier;
	}

	public void setMessageIdentifier(String messageIdentifier) {
		this.messageIdentifier = messageIdentifier;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(String targetNode) {
		this.targetNode = targetNode;
	}

	public String getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(String sourceNode) {
		this.sourceNode = sourceNode;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getProcessingType() {
		return processingType;
	}

	public void setProcessingType(String processingType) {
		this.processingType = processingType;
	}

	public Date getProcessingTime() {
		return processingTime;
	}

	public void setProcessingTime(Date processingTime) {
		this.processingTime = processingTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	
}
