/*
 * Draws a card for one configured remote server, with a menu of open, edit, delete and info
 * actions, a details panel, and a confirmation dialog before deletion. ServerInfoCard builds the
 * actions and the title line, gets label/value pairs from serverDetails, turns them into Detail
 * rows, and hands those rows to the card body lambda. A remembered mutable Boolean records whether
 * the delete dialog is visible: the delete menu action sets it to true and the dialog's cancel
 * action sets it to false. The open, edit and delete-confirm handlers call onInfo before the
 * caller's own action. The public static methods near the end forward to the private lambda
 * bodies.
 */
package de.dalbevik.needafile.servers;

import de.dalbevik.design.components.ActionCardKt;
import de.dalbevik.design.components.CardAction;
import de.dalbevik.design.components.CardMenu;
import de.dalbevik.design.components.Detail;
import de.dalbevik.design.components.DetailsKt;
import de.dalbevik.design.components.DialogsKt;
import de.dalbevik.design.components.FloatingItemCardKt;
import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.remote.RemoteServer;

import java.util.ArrayList;
import java.util.List;

import unnamed.Action;
import unnamed.ChainedActionLambda;
import unnamed.ChangedFlags;
import unnamed.Checks;
import unnamed.ColorPalette;
import unnamed.ComposeUtils;
import unnamed.EditIcon;
import unnamed.GrowableList;
import unnamed.IconImage;
import unnamed.InfoIcon;
import unnamed.IterableSizes;
import unnamed.ListContentLambda;
import unnamed.Lists;
import unnamed.MenuExtras;
import unnamed.ModifierCompanion;
import unnamed.MutableValue;
import unnamed.OpenIcon;
import unnamed.RememberSlots;
import unnamed.RestartScope;
import unnamed.ServerInfoCardRestart;
import unnamed.SlotMarker;
import unnamed.StateFlagLambda;
import unnamed.States;
import unnamed.StringResources;
import unnamed.ThemeLocals;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ValuePair;

/** Shows and manages a configured remote server. */
public final class ServerInfoCardKt {
  /**
   * Builds $dirty from $changed, so the body can be skipped when no argument changed. For each
   * argument whose bits in $changed are zero, the composer is asked whether the value changed, and
   * the answer is recorded as the higher bit of that argument's pair (4, 32, 256 and so on) or as
   * the lower bit (2, 16, 128 and so on). Bit 64 of $default means the caller left out modifier.
   */
  public static final void ServerInfoCard(RemoteServer server, Action onOpen, Action onEdit, Action onDelete, Action onInfo, boolean showInfo, UiModifier modifier, UiComposer $composer, int $changed, int $default) {
    UiModifier modifier2;
    int $dirty;
    UiComposerImpl $composer2 = (UiComposerImpl) $composer;
    $composer2.startRestartGroup(-645696752);
    if (($changed & 6) == 0) {
      // If bit 8 of $changed is clear, server is checked with changed; otherwise it is checked
      // with changedInstance.
      $dirty = ((($changed & 8) == 0 ? $composer2.changed(server) : $composer2.changedInstance(server)) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= $composer2.changedInstance(onOpen) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      $dirty |= $composer2.changedInstance(onEdit) ? 256 : 128;
    }
    if (($changed & 3072) == 0) {
      $dirty |= $composer2.changedInstance(onDelete) ? 2048 : 1024;
    }
    if (($changed & 24576) == 0) {
      $dirty |= $composer2.changedInstance(onInfo) ? 16384 : 8192;
    }
    if (($changed & 196608) == 0) {
      $dirty |= $composer2.changedBoolean(showInfo) ? 131072 : 65536;
    }
    int $changed3 = $default & 64;
    if ($changed3 != 0) {
      // A defaulted modifier is marked with both of its bits, 1048576 + 524288, so the composer is
      // not asked about a value that will be replaced.
      $dirty |= 1572864;
      modifier2 = modifier;
    } else if (($changed & 1572864) == 0) {
      modifier2 = modifier;
      $dirty |= $composer2.changed(modifier) ? 1048576 : 524288;
    } else {
      modifier2 = modifier;
    }
    // 599186 is the sum of every argument's lower bit (2+16+128+1024+8192+65536+524288). The
    // second argument is therefore false only when all arguments report that lower bit and bit 1
    // is clear.
    if ($composer2.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
      if ($changed3 != 0) {
        modifier2 = ModifierCompanion.INSTANCE;
      }
      // The stored Boolean is created once as false, when the slot still holds
      // RememberSlots.EMPTY. Later passes reuse the same MutableValue, so the dialog's visibility
      // survives recomposition.
      Object it$iv = $composer2.rememberedValue();
      SlotMarker empty = RememberSlots.EMPTY;
      if (it$iv == empty) {
        it$iv = States.mutableOf(Boolean.FALSE);
        $composer2.updateRememberedValue(it$iv);
      }
      MutableValue deleteDialogVisible = (MutableValue) it$iv;
      IconImage folderOpen = OpenIcon.get();
      String stringResource = StringResources.get($composer2, R.string.open_server);
      // infoBits keeps onInfo's bits, so 16384 means onInfo changed. Each action that chains
      // onInfo is rebuilt when onInfo or its own callback changes.
      int infoBits = $dirty & 57344;
      // For example, if onOpen changed, ($dirty & 112) is 32, so the stored open action is
      // replaced even though onInfo did not change.
      boolean invalid$iv = (infoBits == 16384) | (($dirty & 112) == 32);
      Object value$iv = $composer2.rememberedValue();
      if (invalid$iv || value$iv == empty) {
        value$iv = new ChainedActionLambda(onInfo, onOpen, (byte) 3);
        $composer2.updateRememberedValue(value$iv);
      }
      CardAction open = new CardAction(folderOpen, stringResource, false, false, false, (Action) value$iv, 28, null);
      IconImage edit = EditIcon.get();
      String stringResource2 = StringResources.get($composer2, R.string.edit);
      boolean invalid$iv2 = (infoBits == 16384) | (($dirty & 896) == 256);
      Object value$iv2 = $composer2.rememberedValue();
      if (invalid$iv2 || value$iv2 == empty) {
        value$iv2 = new ChainedActionLambda(onInfo, onEdit, (byte) 4);
        $composer2.updateRememberedValue(value$iv2);
      }
      CardAction edit2 = new CardAction(edit, stringResource2, false, false, false, (Action) value$iv2, 28, null);
      IconImage delete = ComposeUtils.deleteIcon();
      String stringResource3 = StringResources.get($composer2, R.string.delete);
      // The action that shows the dialog depends only on the remembered flag, which never changes
      // identity, so it is created once and not rebuilt.
      Object it$iv5 = $composer2.rememberedValue();
      if (it$iv5 == empty) {
        it$iv5 = new StateFlagLambda(deleteDialogVisible, (byte) 7);
        $composer2.updateRememberedValue(it$iv5);
      }
      CardAction delete2 = new CardAction(delete, stringResource3, false, true, false, (Action) it$iv5, 20, null);
      // The info entry passes onInfo directly, with no remembered wrapper and no chained call.
      CardAction info = new CardAction(InfoIcon.get(), StringResources.get($composer2, R.string.info_short), false, false, true, onInfo, 12, null);
      // Menu order is open, edit, delete, info.
      List menuActions = Lists.of(new CardAction[]{open, edit2, delete2, info});
      $composer2.startReplaceGroup(-2039259506);
      // & binds tighter than |, so the value passed is RemoteServer.$stable | ($dirty & 14), which
      // carries only server's bits into serverDetails.
      List<ValuePair> details = serverDetails(server, $composer2, RemoteServer.$stable | $dirty & 14);
      // Each pair holds a string resource id and a display value. The id is resolved to text here,
      // while the value is used unchanged.
      ArrayList<Detail> destination$iv$iv = new ArrayList<>(IterableSizes.sizeOf(details));
      for (ValuePair it : details) {
        int intValue = ((Number) it.first).intValue();
        String value = (String) it.second;
        destination$iv$iv.add(new Detail(StringResources.get($composer2, intValue), value, false, false, false, false, 60, null));
      }
      $composer2.endGroup(false);
      // The subtitle fills server_protocol_and_address with the resolved protocol label and
      // server.getSummary(). The flags passed to the card keep onInfo, showInfo and modifier bits
      // from $dirty at their original positions.
      FloatingItemCardKt.FloatingItemCard(server.getDisplayName(),
          StringResources.format(R.string.server_protocol_and_address, new Object[]{StringResources.get($composer2, ServerEditorKt.protocolLabel(server.getType())), server.getSummary()}, $composer2),
          new CardMenu(menuActions, MenuExtras.NONE), false, onInfo, showInfo, modifier2,
          ComposeUtils.composableLambda(-1730118835, new ListContentLambda(destination$iv$iv, (byte) 6), $composer2), $composer2,
          (CardMenu.$stable << 6) | 12585984 | infoBits | ($dirty & 458752) | ($dirty & 3670016), 0);
      // The dialog is composed only while the flag is true. Each branch opens and closes its own
      // replace group with a distinct key.
      if (ServerInfoCard$lambda$1(deleteDialogVisible)) {
        $composer2.startReplaceGroup(1208102271);
        String title = StringResources.get($composer2, R.string.delete_server);
        // The question text is formatted with the server's display name.
        String question = StringResources.format(R.string.delete_server_question, new Object[]{server.getDisplayName()}, $composer2);
        String confirm = StringResources.get($composer2, R.string.delete);
        // The confirm action is rebuilt when onInfo (16384) or onDelete (($dirty & 7168) == 2048)
        // changed.
        boolean invalid$iv3 = (infoBits == 16384) | (($dirty & 7168) == 2048);
        Object onConfirm = $composer2.rememberedValue();
        if (invalid$iv3 || onConfirm == empty) {
          onConfirm = new ChainedActionLambda(onInfo, onDelete, (byte) 5);
          $composer2.updateRememberedValue(onConfirm);
        }
        // The cancel action, like the show action, depends only on the flag and is created once.
        Object onCancel = $composer2.rememberedValue();
        if (onCancel == empty) {
          onCancel = new StateFlagLambda(deleteDialogVisible, (byte) 8);
          $composer2.updateRememberedValue(onCancel);
        }
        DialogsKt.ConfirmDialog(title, question, confirm, (Action) onConfirm, (Action) onCancel, true, null, $composer2, 221184, 64);
        $composer2.endGroup(false);
      } else {
        $composer2.startReplaceGroup(1208520306);
        $composer2.endGroup(false);
      }
    } else {
      // Nothing changed, so the previously composed content is kept as it is.
      $composer2.skipToGroupEnd();
    }
    // When the composer returns a restart scope, it gets a block holding every argument plus the
    // original $changed and $default, so this card can be composed again later.
    RestartScope endRestartGroup = $composer2.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new ServerInfoCardRestart(server, onOpen, onEdit, onDelete, onInfo, showInfo, modifier2, $changed, $default);
    }
  }

  /**
   * Unboxes the stored value. It is only ever set from Boolean values in this class.
   */
  private static final boolean ServerInfoCard$lambda$1(MutableValue $deleteDialogVisible) {
    return (Boolean) $deleteDialogVisible.getValue();
  }

  /**
   * Calls ServerInfoCard again with bit 1 set on $changed before ChangedFlags.update. Bit 1 is the
   * value passed as shouldExecute's first argument.
   */
  private static final UnitValue ServerInfoCard$lambda$10(RemoteServer $server, Action onOpen, Action onEdit, Action onDelete, Action onInfo, boolean $showInfo, UiModifier $modifier, int $changed, int $default, UiComposer $composer, int i) {
    ServerInfoCard($server, onOpen, onEdit, onDelete, onInfo, $showInfo, $modifier, $composer, ChangedFlags.update($changed | 1), $default);
    return UnitValue.INSTANCE;
  }

  private static final void ServerInfoCard$lambda$2(MutableValue $deleteDialogVisible, boolean value) {
    $deleteDialogVisible.setValue(Boolean.valueOf(value));
  }

  /**
   * onInfo runs first and then onOpen. The edit and delete handlers below follow the same order.
   */
  private static final UnitValue ServerInfoCard$lambda$3$0(Action onInfo, Action onOpen) {
    onInfo.invoke();
    onOpen.invoke();
    return UnitValue.INSTANCE;
  }

  private static final UnitValue ServerInfoCard$lambda$4$0(Action onInfo, Action onEdit) {
    onInfo.invoke();
    onEdit.invoke();
    return UnitValue.INSTANCE;
  }

  /**
   * Opens the delete dialog by setting the flag to true.
   */
  private static final UnitValue ServerInfoCard$lambda$5$0(MutableValue $deleteDialogVisible) {
    ServerInfoCard$lambda$2($deleteDialogVisible, true);
    return UnitValue.INSTANCE;
  }

  /**
   * Skips the body when ($changed & 3) == 2. Otherwise it reads two colors from the composition,
   * the tile background from ThemeLocals.COLORS and the card color from the design colors. It then
   * adds a connection label and the detail lines to a new TileCardScope before laying out the
   * tiles.
   */
  private static final UnitValue ServerInfoCard$lambda$7(List details, UiComposer $composer, int $changed) {
    UiComposerImpl $composer2 = (UiComposerImpl) $composer;
    if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
      long tileColor = ((ColorPalette) $composer2.consume(ThemeLocals.COLORS)).tileBackground;
      long cardColor = ((DesignColors) $composer2.consume(DesignColorsKt.getLocalDesignColors())).getCard_0d7_KjU();
      TileCardScope scope = new TileCardScope();
      int stable = TileCardScope.$stable;
      scope.label(StringResources.get($composer2, R.string.server_card_connection));
      DetailsKt.detailLines(scope, details);
      ActionCardKt.CardTileGroupsLayout_Klgx_Pg(tileColor, cardColor, ModifierCompanion.INSTANCE, scope, $composer2, stable << 9);
    } else {
      $composer2.skipToGroupEnd();
    }
    return UnitValue.INSTANCE;
  }

  private static final UnitValue ServerInfoCard$lambda$8$0(Action onInfo, Action onDelete) {
    onInfo.invoke();
    onDelete.invoke();
    return UnitValue.INSTANCE;
  }

  /**
   * Closes the delete dialog by setting the flag to false.
   */
  private static final UnitValue ServerInfoCard$lambda$9$0(MutableValue $deleteDialogVisible) {
    ServerInfoCard$lambda$2($deleteDialogVisible, false);
    return UnitValue.INSTANCE;
  }

  /**
   * Public entry point for the edit handler: onInfo, then onEdit.
   */
  public static UnitValue editAction(Action onInfo, Action onEdit) {
    return ServerInfoCard$lambda$4$0(onInfo, onEdit);
  }

  public static UnitValue openAction(Action onInfo, Action onOpen) {
    return ServerInfoCard$lambda$3$0(onInfo, onOpen);
  }

  /**
   * Public entry point for the restart lambda. It forwards every captured argument unchanged.
   */
  public static UnitValue restart(RemoteServer server, Action onOpen, Action onEdit, Action onDelete, Action onInfo, boolean showInfo, UiModifier modifier, int changed, int defaults, UiComposer composer, int i) {
    return ServerInfoCard$lambda$10(server, onOpen, onEdit, onDelete, onInfo, showInfo, modifier, changed, defaults, composer, i);
  }

  /**
   * Accepts the ArrayList of Detail rows built in ServerInfoCard.
   */
  public static UnitValue detailsContent(ArrayList details, UiComposer composer, int changed) {
    return ServerInfoCard$lambda$7(details, composer, changed);
  }

  /**
   * Public entry point that shows the delete dialog.
   */
  public static UnitValue showDeleteDialog(MutableValue deleteDialogVisible) {
    return ServerInfoCard$lambda$5$0(deleteDialogVisible);
  }

  public static UnitValue hideDeleteDialog(MutableValue deleteDialogVisible) {
    return ServerInfoCard$lambda$9$0(deleteDialogVisible);
  }

  /**
   * Public entry point for delete confirmation: onInfo, then onDelete.
   */
  public static UnitValue deleteAction(Action onInfo, Action onDelete) {
    return ServerInfoCard$lambda$8$0(onInfo, onDelete);
  }

  /**
   * Collects label-id/value pairs according to server.getType(). For example, an "smb" server with
   * an empty share, a non-empty domain and an empty username gives protocol, address, host, port,
   * domain, and username set to the guest string. A "webdav" server with an empty username gives
   * only protocol and address.
   */
  private static final List<ValuePair> serverDetails(RemoteServer server, UiComposer $composer, int $changed) {
    UiComposerImpl $composer2 = (UiComposerImpl) $composer;
    $composer2.startReplaceGroup(-1619063689);
    GrowableList destination$iv$iv = Lists.builder();
    destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_detail_protocol), StringResources.get($composer2, ServerEditorKt.protocolLabel(server.getType()))));
    destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_detail_address), server.getSummary()));
    // Host and port are listed for every type except "webdav".
    if (!Checks.equal(server.getType(), "webdav")) {
      destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_host), server.getHost()));
      destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_port), String.valueOf(server.getPort())));
    }
    if (Checks.equal(server.getType(), "smb")) {
      // Share and domain are listed for "smb" servers only, and only when non-empty.
      if (server.getShare().length() > 0) {
        destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_detail_share), server.getShare()));
      }
      if (server.getDomain().length() > 0) {
        destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_detail_domain), server.getDomain()));
      }
    }
    // A start path appears only for "sftp" or "ftp", and only when it differs from "/".
    if ((Checks.equal(server.getType(), "sftp") || Checks.equal(server.getType(), "ftp")) && !Checks.equal(server.getInitialPath(), "/")) {
      destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_detail_start), server.getInitialPath()));
    }
    // A non-empty username is shown as is. When it is empty, "smb" shows the guest text, "ftp"
    // shows the anonymous text, and any other type sets it to null, which leaves out the username
    // row.
    String username = server.getUsername();
    if (username.length() > 0) {
      $composer2.startReplaceGroup(2121378098);
      $composer2.endGroup(false);
    } else if (Checks.equal(server.getType(), "smb")) {
      $composer2.startReplaceGroup(2121379766);
      username = StringResources.get($composer2, R.string.server_detail_guest);
      $composer2.endGroup(false);
    } else if (Checks.equal(server.getType(), "ftp")) {
      $composer2.startReplaceGroup(2121382554);
      username = StringResources.get($composer2, R.string.server_detail_anonymous);
      $composer2.endGroup(false);
    } else {
      $composer2.startReplaceGroup(1338412851);
      $composer2.endGroup(false);
      username = null;
    }
    if (username != null) {
      destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_username), username));
    }
    if (Checks.equal(server.getType(), "sftp")) {
      $composer2.startReplaceGroup(1338522933);
      // An authType of 1 shows the key label, and any other value shows the password label. This
      // row appears only for "sftp".
      destination$iv$iv.add(new ValuePair(Integer.valueOf(R.string.server_authentication), StringResources.get($composer2, server.getAuthType() == 1 ? R.string.server_auth_key : R.string.server_auth_password)));
      $composer2.endGroup(false);
    } else {
      $composer2.startReplaceGroup(1338679576);
      $composer2.endGroup(false);
    }
    GrowableList build = Lists.build(destination$iv$iv);
    $composer2.endGroup(false);
    return build;
  }
}
