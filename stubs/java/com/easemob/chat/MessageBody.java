// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.chat;

/**
 * Body of a message: TextMessageBody or CmdMessageBody.
 */
public abstract class MessageBody {
}
