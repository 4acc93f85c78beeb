package Bh

// The pick contract's input and outcomes (shrunk names).
typealias e_2 = pickerresults.PickerRequest
typealias f_2 = pickerresults.PickerCancelled
typealias g_2 = pickerresults.PickerError
typealias h_2 = pickerresults.PickerSuccess
typealias i_2 = pickerresults.PickerOutcome
