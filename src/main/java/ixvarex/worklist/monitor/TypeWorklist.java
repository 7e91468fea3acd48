package ixvarex.worklist.monitor;

import java.io.Serializable;

/**
 * A worklist entry type, linked to an escalation in EscalationTypePair.
 */
public class TypeWorklist implements Serializable {
	private static final long serialVersionUID = 1L;
}
