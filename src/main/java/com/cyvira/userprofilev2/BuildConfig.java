package com.cyvira.userprofilev2;

public final class BuildConfig {
  public BuildConfig() {
  }
}
