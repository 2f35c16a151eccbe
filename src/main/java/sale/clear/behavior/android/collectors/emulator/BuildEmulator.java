package sale.clear.behavior.android.collectors.emulator;

import java.util.ArrayList;

/**
 * Reports an emulator when AnalysisText contains any name supplied by the subclass, matched as a
 * case-sensitive substring. An empty name list gives false.
 */
public abstract class BuildEmulator implements IBuildEmulator {
  /**
   * Subclasses must set this before check() runs; if it is null, contains throws
   * NullPointerException.
   */
  protected String AnalysisText;

  @Override
  public boolean check() {
    return isEmulator();
  }

  private boolean containsName(String name) {
    return AnalysisText.contains(name);
  }

  private boolean isEmulator() {
    ArrayList<String> names = getIdentifyingNames();

    for (int i = 0; i < names.size(); i++) {
      if (containsName(names.get(i))) return true;
    }

    return false;
  }

  protected abstract ArrayList<String> getIdentifyingNames();
}
