package com.ralvinix.style;

/**
 * Common settings of the Ralvinix look.
 */
public class RalvinixCommon
{
    /** Text shown where several records hold different values. */
    public static final String RalvinixTriStateText = "<different>";
}
