// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob.exceptions;

public class EaseMobException extends Exception {

	public EaseMobException(String message) {
		super(message);
	}
}
