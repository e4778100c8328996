// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

/**
 * Body of a pass-through (command) message; receivers read the public action field.
 */
public class CmdMessageBody extends MessageBody {

	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}
}
