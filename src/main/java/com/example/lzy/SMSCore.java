/*
 * An empty class whose only member is a no-argument constructor.
 */
package com.example.lzy;

public class SMSCore {
	public SMSCore() {
	}
}
