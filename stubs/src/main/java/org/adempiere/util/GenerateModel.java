// Stand-in of the host's (iDempiere's) model generator: the plug-in only names its class for loggers.
package org.adempiere.util;

public class GenerateModel {
}
