/*
 * A log entry that can be rendered as an XOM element, an output string or its text.
 */
package jp.quadevex.jlogtest;

import nu.xom.Element;

public interface ILog {

    public abstract Element asXml();

    public abstract String asOutputString(); 

    public abstract String getText();

}
