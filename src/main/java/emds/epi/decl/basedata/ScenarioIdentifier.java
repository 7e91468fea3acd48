package emds.epi.decl.basedata;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies a scenario by its id. Two identifiers made from the same id are equal.
 */
public class ScenarioIdentifier implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String id;

  public ScenarioIdentifier(String id) {
	this.id = id;
  }

  @Override
  public boolean equals(Object obj) {
	return obj instanceof ScenarioIdentifier && Objects.equals(id, ((ScenarioIdentifier) obj).id);
  }

  @Override
  public int hashCode() {
	return Objects.hashCode(id);
  }

}
