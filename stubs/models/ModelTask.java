// Stand-in for the Facebook SDK's on-device model tasks: the one task the code names.
package models;

public enum ModelTask {
    MTML_INTEGRITY_DETECT
}
