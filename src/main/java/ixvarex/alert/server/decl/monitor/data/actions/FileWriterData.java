/*
 * Action settings for writing to a file, holding a path, an encoding and a newline text as plain
 * strings that are not checked.
 */
package ixvarex.alert.server.decl.monitor.data.actions;

public class FileWriterData extends ActionData {
	private static final long serialVersionUID = 1L;
	public static final String NAME = "FileWriter";
	private String filepath;
	private String encoding;
	private String newline;
	
	
	public FileWriterData() {
		// Sets the inherited type field to "FileWriter" on every construction.
		type = NAME;
	}
	
	public String getFilepath() {
		return filepath;
	}
	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}
	public String getEncoding() {
		return encoding;
	}
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	public String getNewline() {
		return newline;
	}
	public void setNewline(String newline) {
		this.newline = newline;
	}

}
