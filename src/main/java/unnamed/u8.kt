package unnamed

/** zip4j's AES key strength under the app's short name. */
typealias u8 = net.lingala.zip4j.model.enums.AesKeyStrength
